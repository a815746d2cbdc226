/*
 * Holds the result of a list query as a chain of nested holders. The response carries a
 * GetUpListData, which carries a page of ProgramList entries plus totalSize and uid, and each
 * entry carries its own list of Time values. Every nested class is a non-static inner class, so
 * creating one with new needs an instance of the class that encloses it. None of these classes
 * override toString, so printing them gives the default class-name-and-hash text rather than field
 * values.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class GetUpListResponse extends BaseResponse{

    /**
     * Stays null until setData is called, and getData returns that null as is, so callers must
     * check before reading the nested lists.
     */
    private GetUpListData data;

    public GetUpListData getData() {
        return data;
    }

    public void setData(GetUpListData data) {
        this.data = data;
    }

    public class GetUpListData{
        private List<ProgramList> programList;
        /**
         * Plain int fields default to 0, so a totalSize or uid of 0 looks the same whether it was
         * set to zero or never set.
         */
        private int totalSize;
        private int uid;

        public List<ProgramList> getProgramList() {
            return programList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getUid() {
            return uid;
        }

        public void setProgramList(List<ProgramList> programList) {
            this.programList = programList;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * One entry of programList; every field is a String except releaseTimeList, and each stays
         * null until its setter runs.
         */
        public class ProgramList{
            private String ageScope;
            private String contentId;
            private String description;
            private String imgUrl;
            private String originalCountry;
            /**
             * Each Time pairs a text string with a type string; a null or empty list is stored and
             * returned unchanged.
             */
            private List<Time> releaseTimeList;
            private String reviewMemo;
            private String status;
            private String videoTags;
            private String videoTitle;
            private String videoType;

            public String getAgeScope() {
                return ageScope;
            }

            public String getContentId() {
                return contentId;
            }

            public String getDescription() {
                return description;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getOriginalCountry() {
                return originalCountry;
            }

            public List<Time> getReleaseTimeList() {
                return releaseTimeList;
            }

            public String getReviewMemo() {
                return reviewMemo;
            }

            public String getStatus() {
                return status;
            }

            public String getVideoTags() {
                return videoTags;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoType() {
                return videoType;
            }

            public void setAgeScope(String ageScope) {
                this.ageScope = ageScope;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setOriginalCountry(String originalCountry) {
                this.originalCountry = originalCountry;
            }

            public void setReleaseTimeList(List<Time> releaseTimeList) {
                this.releaseTimeList = releaseTimeList;
            }

            public void setReviewMemo(String reviewMemo) {
                this.reviewMemo = reviewMemo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVideoTags(String videoTags) {
                this.videoTags = videoTags;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public void setVideoType(String videoType) {
                this.videoType = videoType;
            }

            /**
             * Inner class of ProgramList, so a Time can only be created from an existing entry,
             * written as entry.new Time().
             */
            public class Time{
                private String text;
                private String type;

                public String getText() {
                    return text;
                }

                public String getType() {
                    return type;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

    }

}
