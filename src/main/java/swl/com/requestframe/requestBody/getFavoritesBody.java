package swl.com.requestframe.requestBody;

/**
 * 获取用户收藏的影片和频道列表
 */

public class getFavoritesBody  {
}
