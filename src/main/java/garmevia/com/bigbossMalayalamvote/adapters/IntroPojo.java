/*
 * Plain data for one contestant with no setters. Gson sets the private fields by reflection, and
 * any field missing from the JSON stays null.
 */
package garmevia.com.bigbossMalayalamvote.adapters;

/**
 * One contestant of the bundled list, filled by Gson from the fields of the same names.
 */
public class IntroPojo {

    private String name;
    private String status;
    private String number;
    private String image;
    private String desc;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

}
