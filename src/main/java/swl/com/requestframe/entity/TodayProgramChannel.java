/*
 * Carries one channel's programme guide entries as a single list, returned by the getter exactly
 * as held.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One channel of today's programme guide.
 */
public class TodayProgramChannel implements Serializable {
    private List<ProgramGuide> preProgramList;

    public List<ProgramGuide> getPreProgramList() {
        return preProgramList;
    }
}
