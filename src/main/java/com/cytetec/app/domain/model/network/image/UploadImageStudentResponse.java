/*
 * Student variant of UploadImageResponse that adds no fields or behaviour.
 */
package com.cytetec.app.domain.model.network.image;

public class UploadImageStudentResponse extends UploadImageResponse {
}
