package swl.com.requestframe.requestBody;

/**
 * 添加频道收藏和删除频道收藏
 */
public class UpdateFavoriteBody {
}
