/*
 * Maps string codes to four dimension value types. convertEnum matches the lowercase type strings
 * ("base", "date", "text", "combo"); convertEnumByDimType matches numeric dimension-type codes.
 * Both return null for a null or unrecognised input.
 */
package kd.data.rsa.enums;

/**
 * 
 * @Description  维度数据类型
 *
 */
public enum DimensionValueType {

    /**
     * 基础资料
     */
    BASEDATA("base"),
    /**
     * 日期
     */
    DATE("date"),
    /**
     * 文本
     */
    TEXT("text"),
    /**
     * 下拉
     */
    COMBO("combo");

    private String type;

    DimensionValueType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static DimensionValueType convertEnum(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "base":
                return BASEDATA;
            case "date":
                return DATE;
            case "text":
                return TEXT;
            case "combo":
                return COMBO;
            default:
                return null;
        }
    }

    /**
     * Several codes share one result, so the mapping cannot be reversed: "1", "2" and "4" all give
     * BASEDATA. For example, "2" gives BASEDATA, whose getType() is "base", and "7" gives null.
     */
    public static DimensionValueType convertEnumByDimType(String dimType) {
        if (dimType == null) {
            return null;
        }
        //1：平台自定义维度 2：固定维度（期间、核算组织、币别）3：文本类维度 4：基础资料类维度 5：日期类维度 6：下拉选项维度
        switch (dimType) {
            case "1":
            case "2":
            case "4":
                return BASEDATA;
            case "3":
                return TEXT;
            case "5":
                return DATE;
            case "6":
                return COMBO;
            default:
                return null;
        }
    }
}
