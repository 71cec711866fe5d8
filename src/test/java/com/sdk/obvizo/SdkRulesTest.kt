/*
 * Checks SDK rules without a running app. These are which country and document pairs are accepted,
 * how a host list narrows the server's list, how configuration fields become typed form fields,
 * and how a padded YUV camera image becomes NV21.
 */
package com.sdk.obvizo

import android.graphics.ImageFormat
import android.media.Image
import com.sdk.getidlib.helpers.yuv420888ToNv21
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.entity.configuration.Fields
import com.sdk.obvizo.internal.AcceptableDocumentsFilter
import com.sdk.obvizo.internal.DocumentType
import com.sdk.obvizo.internal.UploadedDocument.Conclusion
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.obvizo.utils.FormFieldCreator
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SDK's rules for accepted documents and for the form fields a configuration asks for. */
class SdkRulesTest {
    /**
     * The server's list: "est" accepts passport and id-card, "fin" accepts passport only.
     */
    private val server = mapOf(
        "est" to Country("est", listOf("passport", "id-card")),
        "fin" to Country("fin", listOf("passport"))
    )

    @Test
    fun documentIsAcceptedOnlyForAListedCountryAndType() {
        val filter = AcceptableDocumentsFilter()
        // With no server list, any pair is OK, even the unknown country "xyz".
        assertEquals(Conclusion.OK, filter.checkCountryDoc("xyz", DocumentType.PASSPORT, null))
        assertEquals(Conclusion.OK, filter.checkCountryDoc("est", DocumentType.ID_CARD, server))
        // "fin" is listed but lacks id-card, so the type is refused; a null type at "est" is
        // refused the same way.
        assertEquals(Conclusion.UNACCEPTABLE_DOCUMENT_TYPE, filter.checkCountryDoc("fin", DocumentType.ID_CARD, server))
        assertEquals(Conclusion.UNACCEPTABLE_DOCUMENT_TYPE, filter.checkCountryDoc("est", null, server))
        // An unlisted country is reported as a country fault, not a type fault.
        assertEquals(Conclusion.UNACCEPTABLE_COUNTRY, filter.checkCountryDoc("xyz", DocumentType.PASSPORT, server))
    }

    @Test
    fun hostListNarrowsTheServerListWithItsDefaultAndNeverEmptiesIt() {
        val filter = AcceptableDocumentsFilter()
        // "est" keeps only the host's id-card. "fin" has no host entry, so the host default
        // "passport" applies, which its server list allows.
        val narrowed = filter.filter(server, mapOf("est" to listOf("id-card"), "default" to listOf("passport")))!!
        assertEquals(listOf("id-card"), narrowed.getValue("est").documentTypes)
        assertEquals(listOf("passport"), narrowed.getValue("fin").documentTypes)
        // "voter-card" is in no server list; narrowing by it would leave nothing, so the server
        // list comes back equal and unchanged.
        assertEquals(server, filter.filter(server, mapOf("default" to listOf("voter-card"))))
    }

    @Test
    fun configurationFieldsBecomeTypedFormFields() {
        // A known field type sets both the value type and the category, and required is copied
        // through.
        val date = FormFieldCreator.createFormField(Fields(fieldType = "date-of-birth", required = true))
        assertEquals(FormValueType.DATE, date.valueType)
        assertEquals(CategoryType.DATE_OF_BIRTH, date.category)
        assertEquals(true, date.isRequired)
        assertEquals(FormValueType.COUNTRY, FormFieldCreator.createFormField(Fields(fieldType = "nationality")).valueType)
        // An unknown field type becomes CUSTOM, taking its value type from contentType and its
        // title from label.
        val custom = FormFieldCreator.createFormField(Fields(fieldType = "terms", label = "Terms", contentType = "boolean"))
        assertEquals(FormValueType.BOOLEAN, custom.valueType)
        assertEquals("Terms", custom.title)
        assertEquals(CategoryType.CUSTOM, custom.category)
    }

    @Test
    fun cameraImagesWithPaddedRowsBecomeNv21WithoutThePadding() {
        // A 2x2 picture whose luma rows are padded to 4 bytes; NV21 puts V before U.
        fun plane(bytes: ByteArray, rowStride: Int, pixelStride: Int) = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 2
            override fun getHeight() = 2
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane(byteArrayOf(1, 2, 0, 0, 3, 4), 4, 1), plane(byteArrayOf(5), 2, 2), plane(byteArrayOf(6), 2, 2))
            override fun close() {}
        }
        // Trace: luma rows at stride 4 are [1,2] and [3,4], with the padding 0,0 dropped. The
        // single chroma sample is U=5 and V=6, written V first, which gives 1,2,3,4,6,5.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 6, 5), yuv420888ToNv21(image))
    }
}
