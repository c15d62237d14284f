package com.brivitra.patientengagement.bluetooth

import java.util.Locale

/**
 * A representation of a BLE iBeacon discovered via scanning.
 *
 * @param uniqueId The unique identifier for the Bluetooth beacon.
 * @param uuid The UUID of the Bluetooth beacon.
 * @param major The major value of the Bluetooth beacon.
 * @param minor The minor value of the Bluetooth beacon.
 */
class BluetoothBeacon(val uniqueId: String, val uuid: String, val major: Int?, val minor: Int?) {

    /**
     * Verifies if a BLE Beacon is a match with this beacon.
     *
     * @param other The beacon to match against.
     * @return Whether the beacons match.
     */
    fun isMatchingBeacon(other: BluetoothBeacon): Boolean {
        // Case is ignored because parseUUID always yields uppercase hex, while a monitored UUID
        // may be written in lowercase.
        if (uuid.lowercase(Locale.ROOT) != other.uuid.lowercase(Locale.ROOT)) {
            return false
        }
        // A null major or minor on this beacon acts as a wildcard. The check is one-sided:
        // a.isMatchingBeacon(b) can differ from b.isMatchingBeacon(a).
        if (major != null && major != other.major) {
            return false
        }
        if (minor != null && minor != other.minor) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Return the Bluetooth beacon contained in the scan results, if applicable.
         *
         * @param scanData The scan data returned from the Device.
         * @return The Bluetooth beacon, or null if not found.
         */
        fun fromScanData(scanData: ByteArray?): BluetoothBeacon? {
            if (scanData == null || scanData.isEmpty()) return null
            // Only a record with exactly two structures is accepted: a flags structure, then the
            // manufacturer data.
            return parseDataChunks(scanData)?.let { dataChunks ->
                if (dataChunks.size != 2 || !verifyFlagsChunk(dataChunks[0])) null else parseIBeaconData(dataChunks[1])
            }
        }

        /**
         * Format an array of bytes into an array of byte arrays, following the pattern [ localNameLen, localNameType, localName... ]
         *
         * @param data The data to format.
         * @return An array of byte arrays or null if data is malformed.
         */
        private fun parseDataChunks(data: ByteArray): List<ByteArray>? {
            val chunks = mutableListOf<ByteArray>()

            var curChunk: ByteArray? = null
            var curIndex = 0

            for (index in data.indices) {
                val curByte = data[index]
                val chunk = curChunk
                if (chunk == null) {
                    // A zero length marks the end of the data
                    if (curByte.toInt() == 0) {
                        // Scan records are often padded with zeros, so parsing stops at the first
                        // zero length instead of failing.
                        return chunks
                    }
                    // The chunk covers data[index] through data[index + length], so its last byte
                    // must fall inside the array. Example: length 2 at index 8 needs a size of at
                    // least 11.
                    if (index + curByte >= data.size) {
                        return null
                    }
                    // Byte is signed, so lengths 0x80..0xFF arrive negative and pass the check
                    // above. They are rejected here.
                    if (curByte + 1 <= 0) {
                        return null
                    }
                    // Set the first byte to the length of the chunk
                    curChunk = ByteArray(curByte + 1).also { it[0] = curByte }
                    curIndex = 1
                } else {
                    // Add all other bytes to the chunk
                    chunk[curIndex++] = curByte
                    if (curIndex >= chunk.size) {
                        chunks.add(chunk)
                        curChunk = null
                        curIndex = 0
                    }
                }
            }

            return chunks
        }

        /**
         * Create a Bluetooth beacon from the beacon scan data.
         *
         * @param beaconData The beacon byte array, with the following format
         * { beaconDataRecordLength, advertiseType, companyId[0], companyId[1], iBeaconType, iBeaconLength, ...beaconData }
         *
         * @return The Bluetooth beacon, or null if not found.
         */
        private fun parseIBeaconData(beaconData: ByteArray): BluetoothBeacon? {
            if (beaconData.size < 6) return null

            // Verify advertise type
            if (beaconData[1] != 0xFF.toByte()) return null

            // Offsets include the length byte at [0]. Example: a 27-byte chunk needs 21 here,
            // since 27 - 6 = 21.
            val iBeaconLen = beaconData[5].toInt()

            // Verify iBeaconData is correct length
            if (iBeaconLen != (beaconData.size - 6)) {
                return null
            }

            // Parse UUID from beacon data
            if (iBeaconLen < 16) {
                return null
            }
            // Bytes 6..21 hold the 16-byte UUID. The length check above guarantees they are
            // present.
            val uuid = parseUUID(beaconData.copyOfRange(6, 22)) ?: return null
            // Return if no major/minor attempt to parse
            if (iBeaconLen < 20) {
                // With no major or minor, both this beacon and a monitored one would match on UUID
                // alone. The UUID also serves as uniqueId.
                return BluetoothBeacon(uuid, uuid, null, null)
            }

            // Parse Major & Minor from beacon metadata
            val major = parseInt(beaconData.copyOfRange(22, 24))
            // Major is bytes 22..23 and minor is bytes 24..25, both big-endian. Any byte after 25
            // is ignored.
            val minor = parseInt(beaconData.copyOfRange(24, 26))

            // Create Device from the advertising data
            return BluetoothBeacon(uuid, uuid, major, minor)
        }

        /**
         * Convert a byte array into an Integer.
         *
         * @param data The data to convert.
         * @return The converted Integer.
         */
        private fun parseInt(data: ByteArray): Int {
            // Input is right-aligned into four bytes, so at most four bytes are allowed. With two
            // bytes the top bytes stay zero, giving 0..65535; for example 0x01 0x2C becomes 300.
            val bytes = ByteArray(4)
            data.forEachIndexed { i, byte ->
                bytes[4 - data.size + i] = byte
            }

            return bytes[0].toInt() shl 24 or (bytes[1].toInt() and 0xFF shl 16) or (bytes[2].toInt() and 0xFF shl 8) or (bytes[3].toInt() and 0xFF)
        }

        /**
         * Parse a UUID String from the beacon scan data.
         *
         * @param uuidData The beacon byte array.
         *
         * @return The Beacon UUID, or null if not found.
         */
        private fun parseUUID(uuidData: ByteArray): String? {
            if (uuidData.size != 16) return null

            val build = StringBuilder()

            for (i in 0..15) {
                // Uppercase hex, two characters per byte.
                build.append("${"%02X".format(uuidData[i])}")
                // Dashes after bytes 3, 5, 7 and 9 give the 8-4-4-4-12 form, 36 characters in all.
                if (i == 3 || i == 5 || i == 7 || i == 9) {
                    build.append("-")
                }
            }

            return build.toString()
        }

        /**
         * Verify if Flags Chunk is properly formatted for beacon scan data.
         *
         * @param flagChunk The flag byte array.
         *
         * @return If chunk is valid.
         */
        private fun verifyFlagsChunk(flagChunk: ByteArray): Boolean {
            if (flagChunk.size != 3) return false
            // Requires length 2, then AD type 0x01 (Flags). The flag value itself is not checked.
            if (flagChunk[0] != 0x02.toByte())
                return false

            return flagChunk[1] == 0x01.toByte()
        }
    }
}
