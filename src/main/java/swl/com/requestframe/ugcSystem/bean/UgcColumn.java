/*
 * Mutable holder for an int id, a name and a sort string, filled through setters with no checks
 * and printed by toString.
 */
package swl.com.requestframe.ugcSystem.bean;

public class UgcColumn
{
	private int tagId;
	private String tagName;
	private String sort;

	public UgcColumn()
	{
	}

	public String getSort()
	{
		return sort;
	}

	public int getTagId()
	{
		return tagId;
	}

	public String getTagName()
	{
		return tagName;
	}

	public void setSort(String sort)
	{
		this.sort = sort;
	}

	public void setTagId(int tagId)
	{
		this.tagId = tagId;
	}

	public void setTagName(String tagName)
	{
		this.tagName = tagName;
	}

	@Override
	public String toString()
	{
		// With tagId 3, tagName "News" and sort null this gives UgcColumn{tagId=3, tagName='News',
		// sort='null'}, so a null sort looks the same as the text null.
		return "UgcColumn{" +
				"tagId=" + tagId +
				", tagName='" + tagName + '\'' +
				", sort='" + sort + '\'' +
				'}';
	}

}
