package com.mivovo.mitra.pojo.gson.chatbot

/**
 * An entry of ChatResponse.subCategories; nothing reads its fields.
 */
class SubCategory
