/*
 * Unlike most events here, the only constructor requires the path, although the field stays public
 * and writable.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * An image was saved; imageName is the path of the saved file.
 */
public class ImageSavedEvent {

    public String imageName;

    public ImageSavedEvent(String imageName) {
        this.imageName = imageName;
    }
}
