/*
 * Binds each VideoModel to one row: its imageUrl is loaded into the thumbnail through Glide, and a
 * tap sends its video_url out as an implicit ACTION_VIEW intent, so whichever installed app
 * handles video plays it.
 */
package national.digital.library.ndlapp.ui.myvideos

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.R
import national.digital.library.databinding.VideoItemBinding

/**
 * One thumbnail per video; tapping a row opens its video_url in a video player.
 */
class VideoAdapter(private val videoList: List<VideoModel>) :
    RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videoList[position]
        // The row has no text view, so the title is given as the thumbnail's description.
        holder.binding.videoThumbnail.contentDescription = video.title
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized form on disk;
        // sample_book shows until the image arrives.
        Glide.with(holder.itemView.context)
            .load(video.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.sample_book)
            .into(holder.binding.videoThumbnail)

        // The listener is set again on every bind, so a recycled row opens the video it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // setDataAndType is used because setData and setType each clear the other when called
            // one after the other.
            intent.setDataAndType(Uri.parse(video.video_url), "video/*")
            it.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = videoList.size
}
