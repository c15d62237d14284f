package com.brivitra.patientengagement.core.images

/**
 * Where an image comes from: its address, when it has one.
 */
interface IImageDataSource {
    val imageURL: String?
}

/**
 * An image source whose loaded image is kept in ImageLoader's cache, under its address.
 */
interface ICacheableImageDataSource : IImageDataSource
