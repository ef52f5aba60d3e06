/*
 * Mutable holder pairing a document's file extension with its path.
 */
package com.mivovo.mitra.pojo

class DocImage(
    var extension: String,
    var docPath: String
)
