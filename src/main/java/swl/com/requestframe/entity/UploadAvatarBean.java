package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Response of the avatar upload: the address of the stored icon.
 */
public class UploadAvatarBean implements Serializable {
    private IconData data;

    /**
     * Null when the response has no payload. Check it before reading iconUrl.
     */
    public IconData getData() {
        return data;
    }

    /**
     * Static, so it needs no outer instance to be created or serialized.
     */
    public static class IconData implements Serializable {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
