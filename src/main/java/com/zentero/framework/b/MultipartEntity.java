/*
 * Builds a multipart/form-data body for Apache HttpClient from text fields, streams and files, and
 * reports progress while writing it. addParam and addStreamParam encode their parts into a memory
 * buffer at once. addFileParam only records the file with a prebuilt header, and the file is read
 * during writeTo. writeTo sends the buffer first, then each file part in the order added, then the
 * closing boundary, so buffered parts always come before file parts. getContentLength adds up the
 * same pieces and serves as the progress total.
 */
package com.zentero.framework.b;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.zentero.framework.FrameworkLog;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

final class MultipartEntity implements HttpEntity {
   
   private ProgressListener listener;
   private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   private List<FileParam> fileParams = new ArrayList<FileParam>();
   /**
    * A UUID string has 36 characters, so boundaryLine is 40 bytes and closingBoundary is 42.
    */
   private String boundary = UUID.randomUUID().toString();
   private byte[] boundaryLine = ("--" + this.boundary + "\r\n").getBytes();
   private byte[] closingBoundary = ("--" + this.boundary + "--" + "\r\n").getBytes();
   private int totalLength;
   private int bytesWritten;
   private static final byte[] CRLF = "\r\n".getBytes();
   private static final byte[] CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding: 8bit\r\n".getBytes();

   MultipartEntity(ProgressListener listener) {
      this.listener = listener;
   }

   /**
    * The listener gets the running byte count together with totalLength, which is -1 when
    * getContentLength failed.
    */
   private void updateProgress(int count) {
      this.bytesWritten += count;
      if(this.listener != null) {
         this.listener.sendRequestProgressMessage(this.bytesWritten, this.totalLength);
      }

   }

   private static byte[] contentTypeHeader(String contentType) {
      StringBuilder builder = new StringBuilder("Content-Type");
      builder.append(": ");
      builder.append(contentType);
      builder.append("\r\n");
      return builder.toString().getBytes();
   }

   private static byte[] contentDispositionHeader(String name, String fileName) {
      return ("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + "\r\n").getBytes();
   }

   final void addFileParam(String name, File file, String fileName, String contentType) {
      this.fileParams.add(new FileParam(name, file, fileName, contentType));
   }

   /**
    * Example with name "a" and value "b": 40 boundary bytes, 42 disposition bytes, 41 content-type
    * bytes, then 2 + 1 + 2 for the blank line, the value and the CRLF, giving 128. With no files,
    * getContentLength returns 128 + 42 = 170.
    */
   final void addParam(String name, String value) {
      try {
         this.buffer.write(this.boundaryLine);
         this.buffer.write(("Content-Disposition: form-data; name=\"" + name + "\"" + "\r\n").getBytes());
         this.buffer.write(contentTypeHeader("text/plain; charset=UTF-8"));
         this.buffer.write(CRLF);
         this.buffer.write(value.getBytes());
         this.buffer.write(CRLF);
      } catch (IOException e) {
         FrameworkLog.error("HttpMultipartEntity", "addParam to RequestParamBufferStream exception", e);
      }

   }

   /**
    * Reads the whole stream into the buffer now, 4096 bytes at a time, and then closes it. Its
    * size therefore counts in getContentLength through buffer.size().
    */
   final void addStreamParam(String name, String fileName, InputStream stream, String contentType) {
      try {
         this.buffer.write(this.boundaryLine);
         this.buffer.write(contentDispositionHeader(name, fileName));
         this.buffer.write(contentTypeHeader(contentType));
         this.buffer.write(CONTENT_TRANSFER_ENCODING);
         this.buffer.write(CRLF);
         byte[] chunk = new byte[4096];

         while(true) {
            int read = stream.read(chunk);
            if(read == -1) {
               this.buffer.write(CRLF);
               this.buffer.flush();

               try {
                  stream.close();
                  return;
               } catch (IOException e) {
                  FrameworkLog.warn("HttpMultipartEntity", "Cannot close input stream", e);
                  return;
               }
            }

            this.buffer.write(chunk, 0, read);
         }
      } catch (Throwable thrown) {
         // A failed read must not leave the stream open either.
         try {
            stream.close();
         } catch (IOException e) {
            FrameworkLog.warn("HttpMultipartEntity", "Cannot close input stream", e);
         }
         // The caller sees the original failure, not any failure from closing the stream.
         throw rethrow(thrown);
      }
   }

   public final void consumeContent() {
   }

   /**
    * Runs writeTo into a fresh array, so the files are read again and the listener gets progress
    * for this copy too.
    */
   public final InputStream getContent() {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      this.writeTo(body);
      return new ByteArrayInputStream(body.toByteArray());
   }

   public final Header getContentEncoding() {
      return null;
   }

   /**
    * File.length() is read here, so a file that changes before writeTo makes this total differ
    * from the bytes actually sent. A negative part stops the sum and gives -1.
    */
   public final long getContentLength() {
      long length = this.buffer.size();
      Iterator<FileParam> iterator = this.fileParams.iterator();

      while(true) {
         if(iterator.hasNext()) {
            FileParam param = iterator.next();
            long paramLength = param.file.length() + CRLF.length + param.header.length;
            if(paramLength < 0L) {
               FrameworkLog.error("HttpMultipartEntity", "get FileParam length failed.");
               length = -1L;
               break;
            }

            length += paramLength;
         } else {
            length += this.closingBoundary.length;
            break;
         }
      }

      return length;
   }

   public final Header getContentType() {
      return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + this.boundary);
   }

   public final boolean isChunked() {
      return false;
   }

   public final boolean isRepeatable() {
      return true;
   }

   public final boolean isStreaming() {
      return false;
   }

   public final void writeTo(OutputStream out) {
      try {
         // The reset lets repeated writes, such as through getContent, report progress from zero.
         this.bytesWritten = 0;
         this.totalLength = (int)this.getContentLength();
         this.buffer.writeTo(out);
         this.updateProgress(this.buffer.size());
         Iterator<FileParam> iterator = this.fileParams.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               out.write(this.closingBoundary);
               this.updateProgress(this.closingBoundary.length);
               return;
            }

            FileParam param = iterator.next();
            out.write(param.header);
            this.updateProgress(param.header.length);
            // If the file is gone by now, the FileNotFoundException goes to the outer catch and is
            // rethrown.
            FileInputStream fileStream = new FileInputStream(param.file);
            byte[] chunk = new byte[4096];

            try {
               while(true) {
                  int read = fileStream.read(chunk);
                  if(read == -1) {
                     out.write(CRLF);
                     this.updateProgress(CRLF.length);
                     out.flush();

                     try {
                        fileStream.close();
                        break;
                     } catch (IOException e) {
                        FrameworkLog.warn("HttpMultipartEntity", "Cannot close input stream", e);
                        break;
                     }
                  }

                  out.write(chunk, 0, read);
                  this.updateProgress(read);
               }
            } catch (IOException e) {
               // A failed read or write must not leave the file open.
               fileStream.close();
               throw e;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Callers write "throw rethrow(...)" so that Java treats the path as ended. The cast to T is
      // not checked, so the original throwable propagates unchanged.
      throw (T) thrown;
   }

   /**
    * The part header is built once, when the file is added, so getContentLength and writeTo use
    * the same bytes.
    */
   private final class FileParam {
      File file;
      byte[] header;

      public FileParam(String name, File file, String fileName, String contentType) {
         this.header = this.createHeader(name, fileName, contentType);
         this.file = file;
      }

      /**
       * Uses the same layout as addStreamParam: boundary, disposition, content type, transfer
       * encoding, then a blank line.
       */
      private byte[] createHeader(String name, String fileName, String contentType) {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();

         try {
            stream.write(MultipartEntity.this.boundaryLine);
            stream.write(MultipartEntity.contentDispositionHeader(name, fileName));
            stream.write(MultipartEntity.contentTypeHeader(contentType));
            stream.write(MultipartEntity.CONTENT_TRANSFER_ENCODING);
            stream.write(MultipartEntity.CRLF);
         } catch (IOException e) {
            FrameworkLog.error("HttpMultipartEntity", "FileParam createHeader to RequestParamBufferStream exception", e);
         }

         return stream.toByteArray();
      }
   }
}
