/*
 * Wraps an authorization result: the inherited return code and error message, plus an InfoData
 * holding a list of packages and a list of single items. SingleInfo.change turns a single item
 * into a PackageInfo flagged as single, so callers can merge both lists into one list of
 * PackageInfo. That conversion is the only logic here; everything else passes values through.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class AuthInfoData extends BaseResponse {
    private InfoData data;

    public InfoData getData() {
        return data;
    }

    public void setData(InfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data, leaving the inherited returnCode and errorMessage out of the text.
        return "AuthInfoData{" +
                "data=" + data +
                '}';
    }

    public static class InfoData {
        private List<PackageInfo> packageList;
        private List<SingleInfo> singleList;

        public List<PackageInfo> getPackageList() {
            return packageList;
        }

        public List<SingleInfo> getSingleList() {
            return singleList;
        }

        public void setPackageList(List<PackageInfo> packageList) {
            this.packageList = packageList;
        }

        public void setSingleList(List<SingleInfo> singleList) {
            this.singleList = singleList;
        }

        @Override
        public String toString() {
            return "InfoData{" +
                    "packageList=" + packageList +
                    ", singleList=" + singleList +
                    '}';
        }
    }

    /**
     * Has only the three-argument constructor, so every instance must be built with name, alias
     * and effectTime given together.
     */
    public static class SingleInfo {
        private String name;
        private String alias;
        private int effectTime;

        public SingleInfo(String name, String alias, int effectTime) {
            this.name = name;
            this.effectTime = effectTime;
            this.alias = alias;
        }

        /**
         * Copies name into packageName and alias into packageAlias, and marks the result single.
         * It writes effectTime as decimal text into invalidTime, so 0 becomes "0" and -5 becomes
         * "-5". A null info throws NullPointerException at the first getter.
         */
        public static PackageInfo change(SingleInfo info) {
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.setSingle(true);
            packageInfo.setPackageName(info.getName());
            packageInfo.setPackageAlias(info.getAlias());
            packageInfo.setInvalidTime(""+info.getEffectTime());
            return packageInfo;
        }

        public String getAlias() {
            return alias;
        }

        public int getEffectTime() {
            return effectTime;
        }

        public String getName() {
            return name;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setEffectTime(int effectTime) {
            this.effectTime = effectTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "SingleInfo{" +
                    "name='" + name + '\'' +
                    ", alias='" + alias + '\'' +
                    ", effectTime=" + effectTime +
                    '}';
        }
    }

    public static class PackageInfo {
        private String packageName;
        private String packageAlias;
        private String invalidTime;
        /**
         * Starts false until setSingle is called, as SingleInfo.change does with true.
         */
        private boolean isSingle=false;

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getPackageAlias() {
            return packageAlias;
        }

        public String getPackageName() {
            return packageName;
        }
        public boolean isSingle() {
            return isSingle;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setPackageAlias(String packageAlias) {
            this.packageAlias = packageAlias;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setSingle(boolean single) {
            isSingle = single;
        }

        @Override
        public String toString() {
            // Omits isSingle, so a converted single item prints the same way as a package with the
            // same name, alias and time.
            return "PackageInfo{" +
                    "packageName='" + packageName + '\'' +
                    ", packageAlias='" + packageAlias + '\'' +
                    ", invalidTime='" + invalidTime + '\'' +
                    '}';
        }
    }
}
