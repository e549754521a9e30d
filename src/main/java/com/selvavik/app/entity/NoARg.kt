package com.selvavik.app.entity

/**
 * Marker annotation for the kotlin-noarg compiler plugin; the classes that carry it already have a
 * no-arg constructor.
 */
annotation class NoARg
