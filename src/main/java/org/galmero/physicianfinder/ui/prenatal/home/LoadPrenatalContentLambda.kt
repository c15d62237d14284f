/*
 * Fetches prenatal care items from the repository and, on success, publishes them to the view
 * model's careResponses. Each video's image is replaced by a thumbnail looked up by its video
 * resource id. A cancelled call is only logged, and any other failure emits a default dialog
 * event.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import timber.log.Timber

class LoadPrenatalContentLambda(private val viewModel: PrenatalHomeViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val apiPrenatalResult = viewModel.prenatalRepository.fetchPrenatalCareItems()

        when (apiPrenatalResult) {
            is ApiResult.Success -> {
                val prenatalList = apiPrenatalResult.data

                // An empty successful list returns early, which leaves careResponses at its
                // previous value and skips the thumbnail fetch.
                if (prenatalList.isEmpty()) {
                    return
                }

                val videoThumbnail =
                    viewModel.userRepository.fetchVideoThumbnail()

                // Items with a null video list get an empty list, and a video with no matching
                // thumbnail entry gets an Image whose path is null.
                viewModel.careResponses.value = prenatalList.map {
                    it.copy(
                        videos = it.videos?.map { video ->
                            // Prefer the SVG thumbnail, fall back to the raster image
                            val thumbnail = videoThumbnail
                                ?.thumbnailMap
                                ?.entries
                                ?.find { entry -> entry.key == video.videoResourceId }
                                ?.value
                                ?.let { image -> image.svgUrl?.takeIf { it.isNotEmpty() } ?: image.imageUrl }
                            video.copy(image = Image(imagePath = thumbnail))
                        } ?: emptyList()
                    )
                }
            }

            is ApiResult.Failure.CoroutineCancellation -> {
                Timber.i("Api coroutine call was [CANCELLED]")
            }

            else -> {
                // Every other failure asks for the default dialog.
                viewModel.dialogRequests.emit(DialogEvent())
            }
        }
    }
}
