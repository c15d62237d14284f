/*
 * Lists the file kinds PDF, DOCX, XLSX, PPTX, plus UNKNOWN.
 */
package com.brivitra.patientengagement.core.file

enum class FileType {
    PDF,
    DOCX,
    XLSX,
    PPTX,
    UNKNOWN;

    companion object
}
