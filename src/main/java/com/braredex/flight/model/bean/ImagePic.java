/*
 * Pairs an image URL with a file path, both starting as empty strings.
 */
package com.braredex.flight.model.bean;

public class ImagePic {
    public String imageUrl = "";
    public String filePath = "";
}
