package net.renvetro.oss

import logging.Logger2
import logging.LoggerFactory

/**
 * Logger used by LogUploader while exporting and uploading log archives.
 */
internal val uploadLogger: Logger2 = LoggerFactory.getLogger("OSSLogManager")
