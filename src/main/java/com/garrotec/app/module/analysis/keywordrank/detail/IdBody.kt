package com.garrotec.app.module.analysis.keywordrank.detail

import com.garrotec.app.base.INoProguard

/**
 * One tracked entry's id, sent as the request body of the pin, unpin and delete calls.
 */
class IdBody(val id: Long) : INoProguard
