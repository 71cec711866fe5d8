/*
 * Abstract base shared by the front and back capture screens; it adds nothing itself.
 */
package com.sdk.getidlib.ui.features.photo_document

abstract class PhotoDocumentFragment : PhotoDocumentFragmentMain()
