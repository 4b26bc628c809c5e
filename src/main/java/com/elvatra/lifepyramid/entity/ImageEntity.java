package com.elvatra.lifepyramid.entity;

/**
 * One image of a post; the field is public and set directly.
 */
public class ImageEntity {

    public String image;

}
