/*
 * Plain serializable pair of a name and a background image reference, with isChecked for
 * selection; it is not a Room entity.
 */
package com.lanrimex.hab.database.entry;

import java.io.Serializable;

public class BackgroundEntry implements Serializable {

    public String name;

    public String backgroundImage;


    public BackgroundEntry() {
    }

    public BackgroundEntry(String name, String backgroundImage) {
        this.name = name;
        this.backgroundImage = backgroundImage;
    }


    public boolean isChecked;
}
