package org.dorvarel.model.remote.entity.support

class SupportChatDto
