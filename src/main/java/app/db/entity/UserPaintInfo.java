/*
 * Holds one saved painting row: its category, SVG file name and URL, colouring JSON, status,
 * progress and last-modified time, plus the row `id`. All fields are public and mutable. `equals`
 * and `hashCode` compare every field except `id`, so two rows with the same content but different
 * ids are equal. `toString` gives a one-line dump for logging.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserPaintInfo {
    /**
     * This stays 0 until it is set after construction; the DAO's insert sends 0 as NULL.
     */
    public int id;
    /*作画分类-名称*/
    public String categoryName;
    public String categoryType;
    /*svg图片名称*/
    public String svgFileName;
    /*svg图片地址*/
    public String svgUrl;
    /*赋色路径json字符串*/
    public String colorPathJson;
    /*赋色状态*/
    public int colorStatus;
    /*绘画进度*/
    public float colorProgress;
    /*最后修改时间*/
    public long lastModifyTime;

    /**
     * Takes every column except `id`, which keeps its default of 0.
     */
    public UserPaintInfo(String categoryName, String categoryType, String svgFileName, String svgUrl, String colorPathJson, int colorStatus, float colorProgress, long lastModifyTime) {
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.svgFileName = svgFileName;
        this.svgUrl = svgUrl;
        this.colorPathJson = colorPathJson;
        this.colorStatus = colorStatus;
        this.colorProgress = colorProgress;
        this.lastModifyTime = lastModifyTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPaintInfo)) {
            return false;
        }
        UserPaintInfo other = (UserPaintInfo) o;
        // `id` is left out of the comparison. `Float.compare` treats NaN as equal to NaN and 0.0
        // as different from -0.0, which matches `floatToIntBits` in `hashCode`.
        return Intrinsics.areEqual(this.categoryName, other.categoryName) && Intrinsics.areEqual(this.categoryType, other.categoryType)
                && Intrinsics.areEqual(this.svgFileName, other.svgFileName) && Intrinsics.areEqual(this.svgUrl, other.svgUrl)
                && Intrinsics.areEqual(this.colorPathJson, other.colorPathJson) && this.colorStatus == other.colorStatus
                && Float.compare(this.colorProgress, other.colorProgress) == 0 && this.lastModifyTime == other.lastModifyTime;
    }

    @Override
    public int hashCode() {
        int result = this.categoryName != null ? this.categoryName.hashCode() : 0;
        result = result * 31 + (this.categoryType != null ? this.categoryType.hashCode() : 0);
        result = result * 31 + (this.svgFileName != null ? this.svgFileName.hashCode() : 0);
        result = result * 31 + (this.svgUrl != null ? this.svgUrl.hashCode() : 0);
        result = result * 31 + (this.colorPathJson != null ? this.colorPathJson.hashCode() : 0);
        result = result * 31 + this.colorStatus;
        // The bit pattern of the float is used so that values `equals` treats as equal hash the
        // same.
        result = result * 31 + Float.floatToIntBits(this.colorProgress);
        // XORs the high and low 32 bits of the long into one int, as `Long.hashCode` does.
        result = result * 31 + (int) (this.lastModifyTime ^ this.lastModifyTime >>> 32);
        return result;
    }

    @Override
    public String toString() {
        // `lastModifyTime` appears under the label `previousTimeColor`, and `svgUrl` is not
        // printed.
        return "UserPaintInfo(categoryName=" + this.categoryName + ", categoryType=" + this.categoryType + ", svgFileName='" + this.svgFileName + "', colorPathJson='" + this.colorPathJson + "', colorStatus=" + this.colorStatus + ", colorProgress=" + this.colorProgress + ", previousTimeColor=" + this.lastModifyTime + ", id=" + this.id + ')';
    }

}
