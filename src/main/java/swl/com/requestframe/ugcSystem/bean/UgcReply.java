/*
 * Models one reply node that can hold further replies of the same type in its reply list, forming
 * a tree. Ids link a node to its parent, its reply target and its content as plain strings that
 * nothing here checks or resolves. Setters store values as given and getters return them, so a
 * caller builds the tree by setting each node's list. toString prints the node and, through the
 * list, every descendant.
 */
package swl.com.requestframe.ugcSystem.bean;

import java.util.List;

public class UgcReply
{
	private String id;
	private String replyId;
	private String parentId;
	private String contentId;
	private int likeCount;
	private int isLike;
	private String content;
	private String releaseTime;
	private int uid;
	private String nickName;
	private int replyUserUid;
	private String replyUserName;
	private String iconUrl;
	private int isvip;
	/**
	 * childCount is stored apart from the reply list and never derived from it, so the two can
	 * disagree, for example childCount 5 with a list of two.
	 */
	private int childCount;
	/**
	 * Stays null until setReply is called; the list reference is kept rather than copied, so
	 * changes made to that list after the call appear here.
	 */
	private List<UgcReply> reply;

	public UgcReply()
	{
	}

	public int getChildCount()
	{
		return childCount;
	}

	public String getContent()
	{
		return content;
	}

	public String getContentId()
	{
		return contentId;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public String getId()
	{
		return id;
	}

	public int getIsLike()
	{
		return isLike;
	}

	public int getIsvip()
	{
		return isvip;
	}

	public int getLikeCount()
	{
		return likeCount;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getParentId()
	{
		return parentId;
	}

	public String getReleaseTime()
	{
		return releaseTime;
	}

	public List<UgcReply> getReply()
	{
		return reply;
	}

	public String getReplyId()
	{
		return replyId;
	}

	public String getReplyUserName()
	{
		return replyUserName;
	}

	public int getReplyUserUid()
	{
		return replyUserUid;
	}

	public int getUid()
	{
		return uid;
	}

	public void setChildCount(int childCount)
	{
		this.childCount = childCount;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setIsLike(int isLike)
	{
		this.isLike = isLike;
	}

	public void setIsvip(int isvip)
	{
		this.isvip = isvip;
	}

	public void setLikeCount(int likeCount)
	{
		this.likeCount = likeCount;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public void setReleaseTime(String releaseTime)
	{
		this.releaseTime = releaseTime;
	}

	public void setReply(List<UgcReply> reply)
	{
		this.reply = reply;
	}

	public void setReplyId(String replyId)
	{
		this.replyId = replyId;
	}

	public void setReplyUserName(String replyUserName)
	{
		this.replyUserName = replyUserName;
	}

	public void setReplyUserUid(int replyUserUid)
	{
		this.replyUserUid = replyUserUid;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	@Override
	public String toString()
	{
		// Printing recurses through reply: a node with two children yields their toString output
		// nested inside [ ], and a node placed in its own list would recurse until the stack
		// overflows.
		return "UgcReply{" +
				"id='" + id + '\'' +
				", replyId='" + replyId + '\'' +
				", parentId='" + parentId + '\'' +
				", contentId='" + contentId + '\'' +
				", likeCount=" + likeCount +
				", isLike=" + isLike +
				", content='" + content + '\'' +
				", releaseTime='" + releaseTime + '\'' +
				", uid=" + uid +
				", nickName='" + nickName + '\'' +
				", replyUserUid=" + replyUserUid +
				", replyUserName='" + replyUserName + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", isvip=" + isvip +
				", childCount=" + childCount +
				", reply=" + reply +
				'}';
	}

}
