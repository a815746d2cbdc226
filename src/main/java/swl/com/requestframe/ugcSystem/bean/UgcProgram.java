/*
 * Carries one program entry: ids and display strings, the poster's uid, name and icon, int
 * markers, and a nested ProgramCount with four counters. Callers fill it through setters and read
 * it through getters. Nothing is computed or checked, so each getter returns exactly what was last
 * set, or the default 0 or null. toString walks every field, including the nested counts, for
 * logging.
 */
package swl.com.requestframe.ugcSystem.bean;

public class UgcProgram
{
	private String contentId;
	private String videoTitle;
	private String imgUrl;
	private int uid;
	private String iconUrl;
	private String nickName;
	private String releaseTime;
	/**
	 * Holds a reference to the counts object and stays null until setProgramCount is called, so a
	 * caller must check for null before calling its getters.
	 */
	private ProgramCount programCount;
	/**
	 * isLike and isAttention are plain ints with no range check; when never set they read 0.
	 */
	private int isLike;
	private int isAttention;
	private String bgmName;
	private String bgmAuthor;
	private String topicId;
	private String topicName;
	private int videoType;
	private String playUrl;
	/**
	 * Status is a String here, unlike the int status in UgcFollowUser.
	 */
	private String status;

	public UgcProgram()
	{
	}

	public String getBgmAuthor()
	{
		return bgmAuthor;
	}

	public String getBgmName()
	{
		return bgmName;
	}

	public String getContentId()
	{
		return contentId;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public int getIsAttention()
	{
		return isAttention;
	}

	public int getIsLike()
	{
		return isLike;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getPlayUrl()
	{
		return playUrl;
	}

	public ProgramCount getProgramCount()
	{
		return programCount;
	}

	public String getReleaseTime()
	{
		return releaseTime;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTopicId()
	{
		return topicId;
	}

	public String getTopicName()
	{
		return topicName;
	}

	public int getUid()
	{
		return uid;
	}

	public String getVideoTitle()
	{
		return videoTitle;
	}

	public int getVideoType()
	{
		return videoType;
	}

	public void setBgmAuthor(String bgmAuthor)
	{
		this.bgmAuthor = bgmAuthor;
	}

	public void setBgmName(String bgmName)
	{
		this.bgmName = bgmName;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public void setIsAttention(int isAttention)
	{
		this.isAttention = isAttention;
	}

	public void setIsLike(int isLike)
	{
		this.isLike = isLike;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setPlayUrl(String playUrl)
	{
		this.playUrl = playUrl;
	}

	/**
	 * Stores the given reference as is, so later changes to that ProgramCount object show through
	 * this program.
	 */
	public void setProgramCount(ProgramCount programCount)
	{
		this.programCount = programCount;
	}

	public void setReleaseTime(String releaseTime)
	{
		this.releaseTime = releaseTime;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTopicId(String topicId)
	{
		this.topicId = topicId;
	}

	public void setTopicName(String topicName)
	{
		this.topicName = topicName;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	public void setVideoTitle(String videoTitle)
	{
		this.videoTitle = videoTitle;
	}

	public void setVideoType(int videoType)
	{
		this.videoType = videoType;
	}

	@Override
	public String toString()
	{
		// String fields print inside single quotes, and a null prints as 'null'; programCount is
		// added through its own toString, or as a bare null when it was never set.
		return "UgcProgram{" +
				"contentId='" + contentId + '\'' +
				", videoTitle='" + videoTitle + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", uid=" + uid +
				", iconUrl='" + iconUrl + '\'' +
				", nickName='" + nickName + '\'' +
				", releaseTime='" + releaseTime + '\'' +
				", programCount=" + programCount +
				", isLike=" + isLike +
				", isAttention=" + isAttention +
				", bgmName='" + bgmName + '\'' +
				", bgmAuthor='" + bgmAuthor + '\'' +
				", topicId='" + topicId + '\'' +
				", topicName='" + topicName + '\'' +
				", videoType=" + videoType +
				", playUrl='" + playUrl + '\'' +
				", status='" + status + '\'' +
				'}';
	}

	/**
	 * Non-static inner class: each instance keeps a reference to an enclosing UgcProgram and must
	 * be created from one, as in program.new ProgramCount().
	 */
	public class ProgramCount
	{
		/**
		 * Four int counters that default to 0 and accept any int, negative included, since the
		 * setters store whatever they get.
		 */
		private int commentCount;
		private int playCount;
		private int shareCount;
		private int likeCount;

		public ProgramCount()
		{
		}

		public int getCommentCount()
		{
			return commentCount;
		}

		public int getLikeCount()
		{
			return likeCount;
		}

		public int getPlayCount()
		{
			return playCount;
		}

		public int getShareCount()
		{
			return shareCount;
		}

		public void setCommentCount(int commentCount)
		{
			this.commentCount = commentCount;
		}

		public void setLikeCount(int likeCount)
		{
			this.likeCount = likeCount;
		}

		public void setPlayCount(int playCount)
		{
			this.playCount = playCount;
		}

		public void setShareCount(int shareCount)
		{
			this.shareCount = shareCount;
		}

		@Override
		public String toString()
		{
			return "ProgramCount{" +
					"commentCount=" + commentCount +
					", playCount=" + playCount +
					", shareCount=" + shareCount +
					", likeCount=" + likeCount +
					'}';
		}

	}

}
