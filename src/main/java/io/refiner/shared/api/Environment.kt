package io.refiner.shared.api

enum class Environment {
    PROD,
}

/**
 * Base URL of the Refiner API. Only scheme, host and port are used (RefinerApiImpl replaces the
 * path), so the system property "partners.refiner_url" (e.g. http://127.0.0.1:8080/) points it at
 * another server.
 */
fun getUrl(environment: Environment): String =
    System.getProperty("partners.refiner_url") ?: "https://api.refiner.io/"
