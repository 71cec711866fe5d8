/*
 * Builds fixed verification flows for tests, looked up by the constant names of the nested enum.
 * makeForTests passes the name string to getConfiguration. getConfiguration compares the name with
 * each enum constant's toString (its declared name) and picks the matching ordered list of
 * FlowItem steps. It then wraps that list, together with the default FlowSettings and FlowStyles,
 * in a Configuration. An unknown name leaves the flow unset, so the caller gets null rather than
 * an exception.
 */
package com.sdk.obvizo.internal

class TestConfigurationName {
    /**
     * The constant names are the lookup keys, because matching uses toString, so renaming a
     * constant changes which string selects its flow.
     */
    internal enum class TestConfigurationName {
        documentSelfieThanks,
        welcomeDocumentSelfieThanks,
        welcomeDocumentSelfieFormThanks,
        welcomeDocumentChoiceDocumentFromGallerySelfieThanks,
        selfieDocumentNoGuides,
        documentSelfieNoGuidesButAllowedFromGallery;
    }

    companion object {
        /**
         * Each branch lists the steps in the order the flow runs them, and the name passed in is
         * also stored in the returned Configuration.
         */
        private fun getConfiguration(name: String): Configuration? {
            val set = FlowSettings.default
            val styles = FlowStyles.default
            // Stays null when the name matches no branch.
            var flow: List<FlowItem>? = null
            // Matching is exact and case-sensitive, so "DocumentSelfieThanks" selects nothing.
            if (name == TestConfigurationName.documentSelfieThanks.toString()) {
                // Document capture offers a document choice limited to "EST" passport or ID card
                // and accepts gallery images; it is followed by a guided selfie and thanks.
                flow = listOf(
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = true,
                            allowFromGallery = true,
                            showDocumentChoice = true,
                            countriesDocumentTypes = listOf(
                                CountryDocumentTypes(
                                    countryCodeAlpha3 = "EST",
                                    listOf(DocumentType.PASSPORT, DocumentType.ID_CARD)
                                )
                            )
                        )
                    ),
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = true)
                    ),
                    FlowItem.Thanks(Configuration.Thanks())
                )
            } else if (name == TestConfigurationName.welcomeDocumentSelfieThanks.toString()) {
                // Starts with a welcome step, then guided document and selfie steps that are
                // camera only, with no document choice and no country list.
                flow = listOf(
                    FlowItem.Welcome(Configuration.Welcome()),
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = true,
                            allowFromGallery = false,
                            showDocumentChoice = false
                        )
                    ),
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = true)
                    ),
                    FlowItem.Thanks(Configuration.Thanks())
                )
            } else if (name == TestConfigurationName.welcomeDocumentSelfieFormThanks.toString()) {
                // Same as the previous flow plus a form after the selfie for first name, last name
                // and date of birth, each FieldToFill given true.
                flow = listOf(
                    FlowItem.Welcome(Configuration.Welcome()),
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = true,
                            allowFromGallery = false,
                            showDocumentChoice = false
                        )
                    ),
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = true)
                    ),
                    FlowItem.Form(
                        Configuration.Form(
                            listOf(
                                FieldToFill(FieldType.FIRST_NAME, true),
                                FieldToFill(FieldType.LAST_NAME, true),
                                FieldToFill(FieldType.DATE_OF_BIRTH, true)
                            )
                        )
                    ),
                    FlowItem.Thanks(Configuration.Thanks())
                )
            } else if (name == TestConfigurationName.welcomeDocumentChoiceDocumentFromGallerySelfieThanks.toString()) {
                // Same steps as documentSelfieThanks, with a welcome step placed first.
                flow = listOf(
                    FlowItem.Welcome(Configuration.Welcome()),
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = true,
                            allowFromGallery = true,
                            showDocumentChoice = true,
                            countriesDocumentTypes = listOf(
                                CountryDocumentTypes(
                                    countryCodeAlpha3 = "EST",
                                    listOf(DocumentType.PASSPORT, DocumentType.ID_CARD)
                                )
                            )
                        )
                    ),
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = true)
                    ),
                    FlowItem.Thanks(Configuration.Thanks())
                )
            } else if (name == TestConfigurationName.selfieDocumentNoGuides.toString()) {
                // The selfie comes before the document here, neither has guides, and the flow ends
                // without a thanks step.
                flow = listOf(
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = false)
                    ),
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = false,
                            allowFromGallery = false,
                            showDocumentChoice = false
                        )
                    )
                )
            } else if (name == TestConfigurationName.documentSelfieNoGuidesButAllowedFromGallery.toString()) {
                // Also runs selfie first, then document, with no guides and no thanks; it differs
                // from the previous flow only in accepting gallery images for the document.
                flow = listOf(
                    FlowItem.Selfie(
                        Configuration.Selfie(showGuide = false)
                    ),
                    FlowItem.Document(
                        Configuration.Document(
                            showGuide = false,
                            allowFromGallery = true,
                            showDocumentChoice = false
                        )
                    )
                )
            }

            // Returns null for a missing or empty step list, so for example
            // makeForTests("unknown") ends here with null.
            return if (flow != null && flow.isNotEmpty()) {
                Configuration(name, flow, set, styles)
            } else {
                null
            }
        }

        /**
         * The same string serves as both the lookup key and the name of the resulting
         * Configuration.
         */
        internal fun makeForTests(name: String): Configuration? {

            return getConfiguration(name)
        }
    }

}
