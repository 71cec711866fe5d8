/*
 * Lists the states a download or update check can be in.
 */
package com.valvonix.partners.update_app.domain.entity

enum class DownloadStatus {
    DOWNLOADING, DOWNLOADED, FAILED, CHECKING, NOT_DOWNLOAD
}
