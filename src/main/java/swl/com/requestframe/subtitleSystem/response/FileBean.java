package swl.com.requestframe.subtitleSystem.response;

import java.io.Serializable;

/**
 * Subtitle file entry; no field of it is read.
 */
public class FileBean implements Serializable {
}
