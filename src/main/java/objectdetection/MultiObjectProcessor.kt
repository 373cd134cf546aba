package objectdetection

import camera.DetectionViewModel
import com.brinotix.mylibraryobject_detection.camera.GraphicOverlay

/** Boxes every object in the frame; the largest is the one offered for search. */
class MultiObjectProcessor(graphicOverlay: GraphicOverlay, viewModel: DetectionViewModel) :
    SingleObjectProcessor(graphicOverlay, viewModel, true)
