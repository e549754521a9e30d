package com.selvavik.app.entity

/**
 * Result of submitting the card holder's details (Pay/Adapayclient/member); callers only test
 * whether one arrived.
 */
class BankCardAuditResultEntity
