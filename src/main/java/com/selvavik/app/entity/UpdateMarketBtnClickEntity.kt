/*
 * Carries no data; only its type tells it apart from other objects.
 */
package com.selvavik.app.entity

class UpdateMarketBtnClickEntity
