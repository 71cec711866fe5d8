/*
 * Models the steps a flow can contain, with each step carrying its own configuration.
 */
package com.sdk.obvizo.internal

/**
 * Ten subclasses each wrap exactly one matching Configuration subtype. The class is sealed, so a
 * when expression over FlowItem can be exhaustive, and adding a step forces every such when to
 * handle it.
 */
internal sealed class FlowItem {

    class Thanks(val configuration: Configuration.Thanks) : FlowItem()
    class Welcome(val configuration: Configuration.Welcome) : FlowItem()
    class DataCheck(val configuration: Configuration.DataCheck) : FlowItem()
    class Document(val configuration: Configuration.Document) : FlowItem()
    class Selfie(val configuration: Configuration.Selfie) : FlowItem()
    class Video(val configuration: Configuration.Video) : FlowItem()
    class Liveness(val configuration: Configuration.Liveness) : FlowItem()
    class Consent(val configuration: Configuration.Consent) : FlowItem()
    class Signature(val configuration: Configuration.Signature) : FlowItem()
    class Form(val configuration: Configuration.Form) : FlowItem()
}
