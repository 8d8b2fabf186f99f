/*
 * Pairs an open RandomAccessFile with its FileDescriptor, which is read once at construction.
 */
package ads.core

import java.io.FileDescriptor
import java.io.RandomAccessFile

class FileHandle(val file: RandomAccessFile) {
    val fileDescriptor: FileDescriptor = file.fd
}
