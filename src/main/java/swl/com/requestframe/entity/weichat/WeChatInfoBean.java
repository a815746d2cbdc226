package swl.com.requestframe.entity.weichat;

import java.io.Serializable;

/**
 * WeChat user info response; no field of it is read.
 */
public class WeChatInfoBean implements Serializable {
}
