package com.selvavik.app.entity

//勋章
data class Medal(
        var Group: String?,
        var ID: String?,
        var IsLight: String?,
        var Name: String?,
        var currentSituation: String?,
        var description: String?,
        var medalIcon: String?,
        var medalIconO: String?,
        var requirement: String?
)
/*
主要字段:
medalIcon 图标地址
medalIconO 点亮图标的地址
Name 勋章名称
Group 分组名称
ID 分组ID
IsLight 是否点亮
description 勋章描述
requirement 要求
currentSituation 当前情况
*/
