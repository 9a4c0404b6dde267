/*
 * Groups stateless helpers that move an audio file into the shared music collection, copy streams,
 * apply a sound URI as the device ringtone, notification or alarm sound or as one contact's
 * ringtone, and offer a file for sharing. All entry points sit in the companion object, so callers
 * use them without an instance and no state is kept between calls. The gallery copy inserts a
 * MediaStore row first and then fills it through copyStream. The setters turn the model's uri
 * string into a Uri and report the outcome to the user with a short toast. Failures in the setters
 * are logged and toasted rather than thrown.
 */
package app.ringtone

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import com.obnevik.muslim.compassapp21.ringtones.R

import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class RingtoneUtils {
    companion object{

        /**
         * Returns the content Uri of the new audio row after writing the file's bytes into it, or
         * null when the resolver gives back no row or no output stream. Exceptions from opening or
         * reading the file are not caught here and reach the caller.
         */
        fun copyAudioFileIntoGallery(
            activity: Activity,
            displayName: String,
            file: File
        ): Uri? {
            val resolver = activity.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            // From Android 10 the row is placed by a path relative to the shared storage root, so
            // only the public Music folder is named. Older versions get an absolute path in DATA
            // built from the external storage root, the Music folder and the display name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC
                )
            } else {
                contentValues.put(
                    MediaStore.MediaColumns.DATA,
                    Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_MUSIC + "/" + displayName
                )
            }
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                Log.d("TAG", "copyAudioFileIntoGallery: failed, uri is null")
                return null
            }
            // The stream is bound to the row just inserted, so the bytes copied below become that
            // row's audio content.
            val stream = resolver.openOutputStream(uri)
            return if (stream == null) {
                Log.d("TAG", "copyAudioFileIntoGallery: failed, stream is null")
                null
            } else {
                copyStream(FileInputStream(file), stream)
                stream.close()
                uri
            }
        }

        // Copies everything from the input to the output and closes both streams.
        @Throws(IOException::class)
        fun copyStream(`in`: InputStream, out: OutputStream) {
            // Reads in 8192-byte chunks until read returns -1; for a 20000-byte input the writes
            // are 8192, 8192 and 3616 bytes.
            val buffer = ByteArray(8192)
            // use closes each stream even if a read or write throws, with the output closed before
            // the input.
            `in`.use { inStream ->
                out.use { outStream ->
                    var length: Int
                    while (inStream.read(buffer).also { length = it } > 0) {
                        outStream.write(buffer, 0, length)
                    }
                    outStream.flush()
                    outStream.close()
                }
            }
            `in`.close()
        }

        /**
         * Returns true when the system default for the given type was set and false when any
         * exception occurred. The type is expected to be RingtoneManager's TYPE_RINGTONE,
         * TYPE_NOTIFICATION or TYPE_ALARM; any other value still writes the setting and returns
         * true but shows no toast.
         */
        fun setAsRingtone(context: Context, type: Int, item: Ringtone): Boolean {
            try {
                val newUri = Uri.parse(item.uri)

                Log.d("RingtoneUtils", "setAsRingtone: newUri: $newUri")

                // Writing the default sound goes through system settings, so a refusal such as a
                // missing permission to modify them throws here and lands in the catch below.
                RingtoneManager.setActualDefaultRingtoneUri(context, type, newUri)
                // For alarms the same URI string is also written directly under ALARM_ALERT.
                if (type == RingtoneManager.TYPE_ALARM) {
                    Settings.System.putString(
                        context.contentResolver, Settings.System.ALARM_ALERT,
                        newUri.toString()
                    )
                }
                when (type) {
                    RingtoneManager.TYPE_RINGTONE -> Toast.makeText(
                        context,
                        R.string.succes_ringtone,
                        Toast.LENGTH_SHORT
                    ).show()
                    RingtoneManager.TYPE_NOTIFICATION -> Toast.makeText(
                        context,
                        R.string.succes_notification,
                        Toast.LENGTH_SHORT
                    ).show()
                    RingtoneManager.TYPE_ALARM -> Toast.makeText(
                        context,
                        R.string.succes_alarm,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (e: Exception) {
                // The error toast is attempted a second time if the first one throws; either way
                // the method returns false.
                try {
                    Log.d("RingtoneUtils", e.message.toString())
                    Toast.makeText(
                        context,
                        R.string.error_set_ringtone,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e1: Exception) {
                    Log.d("RingtoneUtils", e1.message.toString())
                    Toast.makeText(
                        context,
                        R.string.error_set_ringtone,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                return false
            }

            return true
        }


        /**
         * Sets the custom ringtone of the contact that contactData points to and toasts success or
         * failure. Nothing is returned, and when the query yields no cursor or no row the method
         * ends without any message.
         */
        fun setContactRingtone(context: Context, item: Ringtone, contactData: Uri) {
            try {
                // The last path segment of the picked contact Uri is stored below as the raw
                // contact id, while the row to update is addressed by the _ID read from the query.
                val id: String? = contactData.lastPathSegment
                val newUri: Uri = Uri.parse(item.uri)
                if (newUri != null) {
                    var cursor: Cursor? = null
                    try {
                        val queryFields: Array<String> =
                            arrayOf(
                                ContactsContract.Contacts._ID,
                                ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        // Only the first row of the result is used.
                        val contactsCursor: Cursor? = context.contentResolver.query(
                            /*uri = */ contactData,
                            /*projection = */queryFields,
                            /*selection = */null,
                            /*selectionArgs = */null,
                            /*sortOrder = */null
                        )
                        cursor = contactsCursor
                        if (contactsCursor != null) {
                            if (contactsCursor.moveToFirst()) {
                                val contactName: String =
                                    contactsCursor.getString(
                                        contactsCursor.getColumnIndexOrThrow(
                                            ContactsContract.Contacts.DISPLAY_NAME
                                        )
                                    )
                                val contactId: String =
                                    contactsCursor.getString(
                                        contactsCursor.getColumnIndexOrThrow(
                                            ContactsContract.Contacts._ID
                                        )
                                    )
                                val uri = Uri.withAppendedPath(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    contactId
                                )
                                val values = ContentValues()
                                values.put(
                                    ContactsContract.RawContacts.Data.RAW_CONTACT_ID,
                                    id
                                )
                                values.put(
                                    ContactsContract.RawContacts.CUSTOM_RINGTONE,
                                    newUri.toString()
                                )
                                // Updates the contact row at CONTENT_URI/contactId; the success
                                // toast below does not depend on the row count that update
                                // returns.
                                context.contentResolver.update(uri, values, null, null)
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.succes_contact),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    } catch (e: Exception) {
                        e.message?.let { Log.e("tag", it) }
                        Toast.makeText(
                            context,
                            R.string.error_set_ringtone,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } finally {
                        // Closes the cursor on both the success and the error path, and also when
                        // no row was read.
                        cursor?.close()
                    }
                }
            } catch (e: Exception) {

                // This outer handler covers failures before the query starts, such as from reading
                // the Uri path or parsing the ringtone string.
                e.message?.let { Log.e("tag", it) }
                Toast.makeText(
                    context,
                    R.string.error_set_ringtone,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        fun shareMp3(context: Context, filePath: String) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

            var file = File(filePath)
            var i = Intent(Intent.ACTION_SEND)
            i.setType("audio/mp3")
            i.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(file)
            )
            try {
                // A failure to start the chooser is logged and swallowed, so the caller gets no
                // signal of it.
                context.startActivity(Intent.createChooser(i, "Share Ringtones"))
            } catch (ex: Exception) {
                Log.d("RingtoneUtils", "shareMp3: error: "+ex.message)
                ex.printStackTrace()
            }
        }
    }
}
