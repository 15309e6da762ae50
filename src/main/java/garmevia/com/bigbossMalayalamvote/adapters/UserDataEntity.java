/*
 * Holds a list of IntroPojo entries as intro; it stays null until setIntro is called.
 */
package garmevia.com.bigbossMalayalamvote.adapters;

import java.util.List;

public class UserDataEntity {

    private List<IntroPojo> intro = null;

    public List<IntroPojo> getIntro() {
        return intro;
    }

    public void setIntro(List<IntroPojo> intro) {
        this.intro = intro;
    }

}
