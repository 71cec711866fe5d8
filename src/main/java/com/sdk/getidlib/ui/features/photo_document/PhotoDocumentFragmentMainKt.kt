/*
 * Holds a private corner radius of 12 that can only be used inside this file.
 */
package com.sdk.getidlib.ui.features.photo_document

private const val ROUNDED_CORNERS_IMAGE_RADIUS = 12f
