/*
 * Immutable holder for the asset file name that opens a wallpaper image.
 */
package com.gallavik.wallpapers;

public class Wallpaper {

    private final String name;

    public Wallpaper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
