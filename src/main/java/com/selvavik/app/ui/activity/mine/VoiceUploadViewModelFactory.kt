/*
 * Returns a new ImageUploadViewModel each time it is invoked.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.mvvm.vm.ImageUploadViewModel

private object VoiceUploadViewModelFactory : () -> ImageUploadViewModel {
    override fun invoke(): ImageUploadViewModel {
        return ImageUploadViewModel()
    }
}
