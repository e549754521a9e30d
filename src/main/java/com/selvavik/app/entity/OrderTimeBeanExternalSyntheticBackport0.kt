package com.selvavik.app.entity
