// Stand-in for FishBun (see FishBun): the system picker loads its own thumbnails, so this only
// names the loader the app asks for.
package com.sangcomz.fishbun.adapter.image.impl

class GlideAdapter
