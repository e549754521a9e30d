package com.selvavik.app.entity

class MenuItemBean
