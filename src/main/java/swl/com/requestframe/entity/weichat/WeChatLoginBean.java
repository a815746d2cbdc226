package swl.com.requestframe.entity.weichat;

import java.io.Serializable;

/**
 * WeChat access token response; no field of it is read.
 */
public class WeChatLoginBean implements Serializable {
}
