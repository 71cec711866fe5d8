package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse
import com.sdk.obvizo.model.entity.documents.Field
import com.sdk.obvizo.model.entity.documents.FileIds
import com.sdk.obvizo.model.entity.documents.PhotoIssues

/**
 * The server's reading of an uploaded document: its conclusion, the ids of the sides it kept, the
 * country and type it recognised, the fields it extracted and what it found missing or wrong.
 */
class DocumentData(
    @SerializedName("conclusion")
    @Expose
    var conclusion: String? = null,

    @SerializedName("fileIds")
    @Expose
    var fileIds: FileIds? = null,

    @SerializedName("issuingCountry")
    @Expose
    var issuingCountry: String? = null,

    @SerializedName("composition")
    @Expose
    var composition: String? = null,

    @SerializedName("documentType")
    @Expose
    var documentType: String? = null,

    @SerializedName("extractedData")
    @Expose
    var extractedData: List<Field>? = null,

    @SerializedName("photoIssues")
    @Expose
    var photoIssues: PhotoIssues? = null,

    @SerializedName("missingRequiredFields")
    @Expose
    var missingRequiredFields: List<String>? = null,

    @SerializedName("ageRestrictions")
    @Expose
    var ageRestrictions: AgeRestrictions? = null
) : BaseResponse() {

    /**
     * The ages the flow accepts, when it limits them.
     */
    class AgeRestrictions(
        @SerializedName("min") var min: Int? = null,
        @SerializedName("max") var max: Int? = null
    )
}
