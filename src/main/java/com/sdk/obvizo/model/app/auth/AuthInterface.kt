package com.sdk.obvizo.model.app.auth

/**
 * How a flow authenticates: with an SDK key ([Key]) or a ready token ([Token]).
 */
interface AuthInterface
