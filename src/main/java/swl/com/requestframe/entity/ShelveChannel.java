package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A live channel recommended in a column, with its programme guide.
 */
public class ShelveChannel implements Serializable {
    private String channelCode;
    private String name;
    private List<ProgramGuide> programGuides;

    public String getChannelCode() {
        return channelCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Null, not an empty list, when the channel's entry carries no guide. Check for null before
     * iterating.
     */
    public List<ProgramGuide> getProgramGuides() {
        return programGuides;
    }
}
